package de.norroria;

public final class R {
	public static final class anim {
		public static int anim_slide_in_left = 0x7f02000c;
		public static int anim_textfield_invalid = 0x7f02000d;
		public static int bottom_top = 0x7f02000e;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int do_nothing = 0x7f020020;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int fade_in = 0x7f020021;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int left_to_right = 0x7f020023;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int left_to_right_out = 0x7f020024;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int pop_enter = 0x7f020028;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int pop_exit = 0x7f020029;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int push_left_in = 0x7f02002c;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int right_to_left = 0x7f02002d;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int right_to_left_out = 0x7f02002e;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int slide_in_bottom = 0x7f02002f;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int slide_out_bottom = 0x7f020030;
		/**
		 * <p> Type: anim
		 * </p> 
		 */
		public static int top_bottom = 0x7f020031;

		private anim() {
		}
	}
	public static final class array {
		public static int about_us_text = 0x7f030000;
		/**
		 * <p> Type: array
		 * </p> 
		 */
		public static int about_us_years = 0x7f030001;
		/**
		 * <p> Type: array
		 * </p> 
		 */
		public static int nav_menu_items = 0x7f030002;

		private array() {
		}
	}
	public static final class color {
		/**
		 * <p> Type: color
		 * </p> 
		 */
		public static int background = 0x7f06001c;
		/**
		 * <p> Type: color
		 * </p> 
		 */
		public static int black = 0x7f060021;
		public static int blue_dark = 0x7f060022;
		public static int blue_light = 0x7f060023;
		public static int countdown_button_picture = 0x7f060031;
		public static int gray = 0x7f060060;
		public static int gray_background = 0x7f060061;
		public static int gray_background_alpha = 0x7f060062;
		public static int gray_navegation = 0x7f060063;
		public static int gray_pressed = 0x7f060064;
		public static int green_dark = 0x7f060065;
		public static int green_light = 0x7f060066;
		/**
		 * <p> Type: color
		 * </p> 
		 */
		public static int link_blue = 0x7f060069;
		public static int navigation_items = 0x7f0600ba;
		public static int navigation_view = 0x7f0600bb;
		public static int orange_dark = 0x7f0600bf;
		public static int orange_light = 0x7f0600c0;
		public static int primary = 0x7f0600c2;
		public static int primary_dark = 0x7f0600c3;
		public static int purple_dark = 0x7f0600cc;
		public static int purple_light = 0x7f0600cd;
		public static int red_dark = 0x7f0600ce;
		public static int red_light = 0x7f0600cf;
		public static int start_countdown_button = 0x7f0600d6;
		public static int transparent = 0x7f0600e1;
		/**
		 * <p> Type: color
		 * </p> 
		 */
		public static int white = 0x7f0600e2;

		private color() {
		}
	}
	public static final class dimen {
		public static int activity_horizontal_margin = 0x7f07004f;
		public static int activity_vertical_margin = 0x7f070050;

		private dimen() {
		}
	}
	public static final class drawable {
		public static int background_categories = 0x7f08005e;
		public static int background_countdown = 0x7f08005f;
		/**
		 * <p> Type: drawable
		 * </p> 
		 */
		public static int background_oval_shadow = 0x7f080060;
		public static int bg_black_transparent = 0x7f080061;
		public static int button_normal = 0x7f08006a;
		public static int button_pressed = 0x7f08006b;
		public static int button_states = 0x7f08006c;
		public static int button_states_reversed = 0x7f08006d;
		public static int cardpane_states = 0x7f08006e;
		public static int container_dropshadow = 0x7f08006f;
		public static int container_dropshadow_pressed = 0x7f080070;
		public static int custom_btn = 0x7f080071;
		public static int danwood = 0x7f080072;
		public static int ic_action_call = 0x7f080079;
		public static int ic_action_chat = 0x7f08007a;
		public static int ic_action_email_dark = 0x7f08007b;
		public static int ic_action_error = 0x7f08007c;
		public static int ic_action_navigation_drawer = 0x7f08007d;
		public static int ic_action_person = 0x7f08007e;
		public static int ic_action_person_dark = 0x7f08007f;
		public static int ic_action_play_over_video = 0x7f080080;
		public static int ic_action_secure = 0x7f080081;
		public static int ic_arrow_circle_right_75 = 0x7f080082;
		public static int ic_book_open = 0x7f080084;
		public static int ic_email = 0x7f080088;
		public static int ic_information_outline = 0x7f080089;
		public static int ic_launcher = 0x7f08008c;
		public static int ic_lock_open_outline = 0x7f08008d;
		public static int ic_user = 0x7f080094;
		public static int klare_perspektiven = 0x7f080095;
		public static int picture_youtube = 0x7f0800b8;
		public static int rectangle_counter = 0x7f0800ba;
		public static int seletor_item_navigation = 0x7f0800bb;
		public static int shadow_layot = 0x7f0800bc;
		public static int shadow_layout_button = 0x7f0800bd;
		public static int shadow_layout_button_pressed = 0x7f0800be;

		private drawable() {
		}
	}
	public static final class id {
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int ImageView01 = 0x7f090005;
		public static int ImgDrawer = 0x7f090006;
		public static int MainLayoutContact = 0x7f090008;
		public static int ScrollView1 = 0x7f09000b;
		public static int abouUsLinearView = 0x7f09000e;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int aboutUsHeaderText = 0x7f09000f;
		public static int aboutUsScrollView = 0x7f090010;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int aboutUsText = 0x7f090011;
		public static int aboutUsText1 = 0x7f090012;
		public static int aboutUsText2 = 0x7f090013;
		public static int aboutUsText3 = 0x7f090014;
		public static int aboutUsText4 = 0x7f090015;
		public static int aboutUsText5 = 0x7f090016;
		public static int aboutUsText6 = 0x7f090017;
		public static int aboutUsYear = 0x7f090018;
		public static int aboutUsYearNumber1 = 0x7f090019;
		public static int aboutUsYearNumber2 = 0x7f09001a;
		public static int aboutUsYearNumber3 = 0x7f09001b;
		public static int aboutUsYearNumber4 = 0x7f09001c;
		public static int aboutUsYearNumber5 = 0x7f09001d;
		public static int aboutUsYearNumber6 = 0x7f09001e;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int absenderIcon = 0x7f09001f;
		public static int adressIcon = 0x7f090056;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnContact = 0x7f090060;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnDismiss = 0x7f090061;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnRegisterEmail = 0x7f090062;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnRequestCatalogue = 0x7f090063;
		public static int btnReset = 0x7f090064;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnResetPicture = 0x7f090065;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnSendMail = 0x7f090066;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int btnSetPicture = 0x7f090067;
		public static int button_reload = 0x7f090069;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int catalogueDescription = 0x7f09006c;
		public static int contactHead = 0x7f09007b;
		public static int contactText = 0x7f09007c;
		public static int content_frame = 0x7f090080;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int counter = 0x7f090082;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int emailIcon = 0x7f090094;
		public static int error_image = 0x7f090099;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int etDate = 0x7f09009a;
		public static int etHousetype = 0x7f09009b;
		public static int gridLayout1 = 0x7f0900ac;
		public static int headLayoutContact = 0x7f0900af;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int icon = 0x7f0900b3;
		public static int imageView = 0x7f0900b8;
		public static int imgFirstName = 0x7f0900b9;
		public static int imgPhoneNumber = 0x7f0900ba;
		public static int layoutDrawer = 0x7f0900c1;
		public static int layoutPictureButtons = 0x7f0900c2;
		public static int layoutTimer = 0x7f0900c3;
		public static int layoutTimersecond = 0x7f0900c4;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int linearDrawer = 0x7f0900c8;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int listDrawer = 0x7f0900c9;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int loadingState = 0x7f0900cd;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int mainLayoutCatalogue = 0x7f0900ce;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int mask1layout = 0x7f0900cf;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int mask2layout = 0x7f0900d0;
		public static int ns_menu_row = 0x7f09010e;
		public static int progressWebView = 0x7f09011b;
		public static int progress_bar = 0x7f09011c;
		public static int progress_message = 0x7f09011f;
		public static int progressbar = 0x7f090120;
		public static int recyclerViewAboutUs = 0x7f090122;
		public static int relativeDrawer = 0x7f090124;
		public static int splashimage = 0x7f09014e;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int textView = 0x7f090172;
		public static int textView30 = 0x7f090173;
		public static int textView31 = 0x7f090174;
		public static int textView32 = 0x7f090175;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int textView5 = 0x7f090176;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int text_message = 0x7f090179;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tfiEmailAdress = 0x7f09017d;
		public static int tfiFirstName = 0x7f09017e;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tfiLastName = 0x7f09017f;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tfiMessageText = 0x7f090180;
		public static int tfiOrt = 0x7f090181;
		public static int tfiPhoneNumber = 0x7f090182;
		public static int tfiPlz = 0x7f090183;
		public static int tfiStreet = 0x7f090184;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int title = 0x7f090186;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvAdvertisement = 0x7f090191;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvDeliveryDatelabel = 0x7f090192;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvDeliveryTime = 0x7f090193;
		public static int tvDescription = 0x7f090194;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvHeadline = 0x7f090195;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvHousetypeLabel = 0x7f090196;
		public static int tvSelectPictureLabel = 0x7f090197;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int tvUntilM = 0x7f090198;
		public static int tvUntilMLabel = 0x7f090199;
		public static int tvUntilSe = 0x7f09019a;
		public static int tvUntilSeLabel = 0x7f09019b;
		public static int tvUntilSt = 0x7f09019c;
		public static int tvUntilStLabel = 0x7f09019d;
		public static int tvUntilT = 0x7f09019e;
		public static int tvUntilTLabel = 0x7f09019f;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int txt_user_lastname_drawer = 0x7f0901a0;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int txt_user_name_drawer = 0x7f0901a1;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int userContent = 0x7f0901a8;
		public static int userDrawer = 0x7f0901a9;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int viewNavigation = 0x7f0901aa;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int viewSeparator = 0x7f0901ab;
		/**
		 * <p> Type: id
		 * </p> 
		 */
		public static int webView = 0x7f0901b3;

		private id() {
		}
	}
	public static final class layout {
		/**
		 * <p> Type: layout
		 * </p> 
		 */
		public static int about_us = 0x7f0c001c;
		public static int about_us_old = 0x7f0c001d;
		public static int about_us_row = 0x7f0c001e;
		public static int alert_dialog_layout_progress = 0x7f0c001f;
		public static int alertview_download = 0x7f0c0020;
		public static int catalogue_layout = 0x7f0c0021;
		public static int contact = 0x7f0c0022;
		public static int countdown_layout = 0x7f0c0023;
		public static int mail_layout = 0x7f0c0036;
		public static int module_loading_state = 0x7f0c0044;
		public static int navigation_header_title = 0x7f0c0061;
		public static int navigation_item_counter = 0x7f0c0062;
		public static int navigation_main = 0x7f0c0063;
		public static int navigation_main_include = 0x7f0c0064;
		/**
		 * <p> Type: layout
		 * </p> 
		 */
		public static int splashscreen = 0x7f0c0087;
		/**
		 * <p> Type: layout
		 * </p> 
		 */
		public static int webview = 0x7f0c0095;

		private layout() {
		}
	}
	public static final class string {
		public static int ACCESS_NEEDED_TO_WRITE_PDFS = 0x7f0e0000;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int CONTACT_HEADER = 0x7f0e0001;
		public static int CONTACT_PDF_DOWNLOAD_BUTTON = 0x7f0e0002;
		public static int CONTACT_PDF_DOWNLOAD_BUTTON_DISMISS = 0x7f0e0003;
		public static int CONTACT_PDF_DOWNLOAD_DESCRIPTON = 0x7f0e0004;
		public static int CONTACT_PDF_DOWNLOAD_TITLE = 0x7f0e0005;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int CONTACT_REGISTER_EMAIL_DESCRIPTION = 0x7f0e0006;
		public static int CONTACT_REGISTER_EMAIL_TITLE = 0x7f0e0007;
		public static int CONTACT_REQUEST_CATALOGUE_DESCRIPTION = 0x7f0e0008;
		public static int CONTACT_REQUEST_CATALOGUE_TITLE = 0x7f0e0009;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int CONTACT_SEND_EMAIL_DESCRIPTION = 0x7f0e000a;
		public static int CONTACT_SEND_EMAIL_TITLE = 0x7f0e000b;
		public static int COUNTDOWN_ALERT_MESSAGE = 0x7f0e000c;
		public static int COUNTDOWN_ALERT_TITLE = 0x7f0e000d;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int COUNTDOWN_BTN_RESET_PICTURE = 0x7f0e000e;
		public static int COUNTDOWN_BTN_SET_PICTURE = 0x7f0e000f;
		public static int COUNTDOWN_ERROR = 0x7f0e0010;
		public static int COUNTDOWN_LABEL_TIMER = 0x7f0e0011;
		public static int COUNTDOWN_RESET = 0x7f0e0012;
		public static int COUNTDOWN_SELECT_PICTURE_ALERT_TITLE = 0x7f0e0013;
		public static int COUNTDOWN_SELECT_PICTURE_LBL = 0x7f0e0014;
		public static int COUNTDOWN_START = 0x7f0e0015;
		public static int COUNTDOWN_TITLE = 0x7f0e0016;
		public static int COUNTDOWN_TITLE2 = 0x7f0e0017;
		public static int Firstname = 0x7f0e0018;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int Lastname = 0x7f0e0019;
		public static int TurnOffGoogleAnalytics = 0x7f0e001a;
		public static int TurnOffGoogleAnalyticsSuccessfully = 0x7f0e001b;
		public static int TurnOnGoogleAnalytics = 0x7f0e001c;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int TurnOnGoogleAnalyticsSuccessfully = 0x7f0e001d;
		public static int aboutUsError = 0x7f0e0039;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int aboutUsText1 = 0x7f0e003a;
		public static int aboutUsText2 = 0x7f0e003b;
		public static int aboutUsText3 = 0x7f0e003c;
		public static int aboutUsText4 = 0x7f0e003d;
		public static int aboutUsText5 = 0x7f0e003e;
		public static int aboutUsText6 = 0x7f0e003f;
		public static int action_try_reload = 0x7f0e0040;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int add = 0x7f0e0041;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int app_name = 0x7f0e0042;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int betreff = 0x7f0e0044;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int catalogue = 0x7f0e0046;
		public static int catalogueCanceled = 0x7f0e0047;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int catalogueDownload = 0x7f0e0048;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int catalogue_drawer_title = 0x7f0e0049;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int clear = 0x7f0e004e;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int contact = 0x7f0e0050;
		public static int contactSendNoInternetConnection = 0x7f0e0051;
		public static int contactSendNotSuccess = 0x7f0e0052;
		public static int contactSendSuccess = 0x7f0e0053;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int contactStartString = 0x7f0e0054;
		public static int contactUs = 0x7f0e0055;
		public static int contactUsEmail = 0x7f0e0056;
		public static int contactUsText = 0x7f0e0057;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int countdown_drawer_title = 0x7f0e0059;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int countdown_permission_camera_text = 0x7f0e005a;
		public static int countdown_permission_external_text = 0x7f0e005b;
		public static int countdown_permission_requestbutton = 0x7f0e005c;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int dataLoading = 0x7f0e005d;
		public static int datenschutzHead = 0x7f0e005e;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int datenschutzHead2 = 0x7f0e005f;
		public static int datenschutzText1 = 0x7f0e0060;
		public static int datenschutzText2 = 0x7f0e0061;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int delete = 0x7f0e0062;
		public static int discard = 0x7f0e0063;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int done = 0x7f0e0064;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int download = 0x7f0e0065;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int drawer_close = 0x7f0e0066;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int drawer_open = 0x7f0e0067;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int email_messge = 0x7f0e0068;
		public static int email_sending = 0x7f0e0069;
		public static int emailadress = 0x7f0e006a;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int error_player = 0x7f0e006c;
		public static int error_player_not = 0x7f0e006d;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int header = 0x7f0e0072;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressum = 0x7f0e0075;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumHead1 = 0x7f0e0076;
		public static int impressumHead2 = 0x7f0e0077;
		public static int impressumHead3 = 0x7f0e0078;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumHead4 = 0x7f0e0079;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumHead5 = 0x7f0e007a;
		public static int impressumHead6 = 0x7f0e007b;
		public static int impressumText1 = 0x7f0e007c;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumText2 = 0x7f0e007d;
		public static int impressumText2EmailClick = 0x7f0e007e;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumText2EmailMain = 0x7f0e007f;
		public static int impressumText2FaxClick = 0x7f0e0080;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumText2FaxMain = 0x7f0e0081;
		public static int impressumText2PhoneMain = 0x7f0e0082;
		public static int impressumText2Phoneclick = 0x7f0e0083;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int impressumText3 = 0x7f0e0084;
		public static int impressumText4 = 0x7f0e0085;
		public static int impressumText5 = 0x7f0e0086;
		public static int impressumText6 = 0x7f0e0087;
		public static int impressumText7 = 0x7f0e0088;
		public static int message = 0x7f0e0089;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int navigation_drawer_close = 0x7f0e00ac;
		public static int navigation_drawer_open = 0x7f0e00ad;
		public static int noApplicationFound = 0x7f0e00ae;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int noCatalogue = 0x7f0e00af;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int no_server_connect = 0x7f0e00b0;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int nothing_found_error_text = 0x7f0e00b2;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int open = 0x7f0e00b3;
		public static int pdfDownloadNoInternetConnection = 0x7f0e00b9;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int pdf_download_failed = 0x7f0e00ba;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int phoneNumber = 0x7f0e00bb;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int placeMail = 0x7f0e00bc;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int plzMail = 0x7f0e00bd;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int plzNotFound = 0x7f0e00be;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int rate_dialog_cancel = 0x7f0e00c0;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int rate_dialog_message = 0x7f0e00c1;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int rate_dialog_no = 0x7f0e00c2;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int rate_dialog_ok = 0x7f0e00c3;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int rate_dialog_title = 0x7f0e00c4;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int realyCallNumber = 0x7f0e00c5;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int search = 0x7f0e00c6;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int second_AppName = 0x7f0e00c8;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int send_email = 0x7f0e00c9;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int startupNoInternetConnection = 0x7f0e00ca;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int street = 0x7f0e00cc;
		public static int successfullDownloaded = 0x7f0e00cd;
		public static int ueber_uns = 0x7f0e00cf;
		/**
		 * <p> Type: string
		 * </p> 
		 */
		public static int update = 0x7f0e00d0;
		public static int warning_pdf_cannot_be_opened = 0x7f0e00d3;
		public static int youtubeHeaderlayout = 0x7f0e00d4;
		public static int youtubeTest = 0x7f0e00d5;

		private string() {
		}
	}
	public static final class style {
		/**
		 * <p> Type: style
		 * </p> 
		 */
		public static int AppBaseTheme = 0x7f0f0007;
		public static int AppTheme = 0x7f0f0008;
		public static int AppTheme_Base = 0x7f0f0009;
		public static int LiveoActionBar = 0x7f0f00e4;
		/**
		 * <p> Type: style
		 * </p> 
		 */
		public static int LiveoActionBarTheme = 0x7f0f00e5;
		public static int Liveo_SubTitleTextStyle = 0x7f0f00e2;
		public static int Liveo_TitleTextStyle = 0x7f0f00e3;
		public static int textView_title_list = 0x7f0f02de;

		private style() {
		}
	}
	public static final class xml {
		/**
		 * <p> Type: xml
		 * </p> 
		 */
		public static int provider_paths = 0x7f110000;

		private xml() {
		}
	}
	private R() {
	}
}
