/*
 * Shows a countdown to a chosen delivery date in two masks: an input mask for house type, date and
 * an optional background picture, and a timer mask. Starting the countdown stores the house type,
 * the picked date plus seven hours and a copy of the picture in the default shared preferences.
 * Resetting removes these entries and deletes the copy. On view creation the stored house type
 * decides which mask is restored, and a CountDownTimer then refreshes the day, hour, minute and
 * second fields each second from the stored target time. The masks swap through slideOut, whose
 * last animation toggles the mask visibility and calls slideIn, while the picture comes from a
 * chooser of gallery and camera apps after permission checks.
 */
package de.norroria.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import de.norroria.MainActivity;
import de.norroria.R;
import de.norroria.framework.BundleParameter;
import de.norroria.utils.Constant;
import de.norroria.utils.PropertyUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements IFragment so the host can forward back presses to onKeyBackPressed.
 */
public class CountdownFragment extends Fragment implements  IFragment {
    /**
     * Bundle keys for the camera temp file path and the picked picture URI, written in
     * onSaveInstanceState and read back in onCreateView.
     */
    private final String SHARED_INSTANCE_STATE_CAMERA_PATH = "SHARED_INSTANCE_STATE_CAMERA_PATH";
    private final String  SHARED_INSTANCE_STATE_PICTURE_PATH = "SHARED_INSTANCE_STATE_PICTURE_PATH";
    private View rootView;
    private ImageView ivBackground;
    private TextView tvHouseType;
    private TextView tvDeliveryDate;
    private EditText etDate;
    private EditText etHousetype;
    private TextView tvSelectPicture;
    private Button btnSelectPicture;
    private Button btnResetPicture;
    /**
     * Visible means the timer mask is shown and invisible means the input mask is shown. The
     * button handler, slideIn and slideOut all branch on this visibility.
     */
    private LinearLayout mask1layout;
    private LinearLayout mask2layout;
    private RelativeLayout timerLayout;
    private TextView tvAdvertisement;
    private TextView tvDeliveryTime;
    private TextView tvUntilD;
    private TextView tvUntilDLabel;
    private TextView tvUntilH;
    private TextView tvUntilHLabel;
    private TextView tvUntilM;
    private TextView tvUntilMLabel;
    private TextView tvUntilS;
    private TextView tvUntilSLabel;
    private Button btnResetCountdown;
    private LinearLayout buttonLayout;

    /**
     * Path of the temp file the camera writes to, set by createImageFile. onActivityResult turns
     * it into a content URI when the result carries no data.
     */
    private String absoluteCameraPath;

    /**
     * The date picked in the input mask, at midnight. It is null until a date is picked and again
     * after a reset, and starting the countdown shifts it by seven hours before storing it.
     */
    private Calendar newCalendarSet;
    private boolean stop;
    /**
     * The running timer, cancelled when the view goes, as it writes into that view.
     */
    private CountDownTimer countDownTimer;
    /**
     * Request codes passed to ActivityCompat.requestPermissions for the camera permission and for
     * the two storage permissions.
     */
    public static final int REQUEST_CODE_CAMERA_COUNTDOWN = 400;
    public static final int REQUEST_CODE_WRITE_COUNTDOWN = 500;

    /**
     * Picture picked in the input mask. It is copied into storage only when the countdown starts,
     * and it is kept across instance-state saves.
     */
    private Uri selectedBackgroundImage;

    public CountdownFragment() {
    }

    /**
     * Builds a new fragment that carries the text under BundleParameter.TEXT_FRAGMENT in its
     * arguments.
     */
    public CountdownFragment newInstance(String text) {
        CountdownFragment f = new CountdownFragment();
        Bundle b = new Bundle();
        b.putString(BundleParameter.TEXT_FRAGMENT, text);

        f.setArguments(b);

        return f;

    }

    /**
     * rootView is assigned before anything else because every view getter looks its view up in it,
     * and setListeners and init both use those getters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout
        rootView = inflater.inflate(R.layout.countdown_layout, container, false);

        setListeners();
        init();

        // Restoring after init lets a picked but unsaved picture replace the background that init
        // set. The camera path is restored so that a camera result arriving after recreation still
        // finds its file.
        if(savedInstanceState!=null) {
            absoluteCameraPath = savedInstanceState.getString(SHARED_INSTANCE_STATE_CAMERA_PATH,"");
            selectedBackgroundImage = savedInstanceState.getParcelable(SHARED_INSTANCE_STATE_PICTURE_PATH);
            if (selectedBackgroundImage != null) {
                getIvBackground().setImageURI(selectedBackgroundImage);
                getBtnResetPicture().setVisibility(View.VISIBLE);
            }
        }

        setHasOptionsMenu(false);

        // The date is only entered through the date picker
        getEtDate().setKeyListener(null);

        return rootView;
    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory. Its prefix is built
     * from the current time, and createTempFile adds a unique part to the name. The path is
     * recorded in absoluteCameraPath for onActivityResult, and an IOException is thrown if the
     * file cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        absoluteCameraPath = image.getAbsolutePath();

        return image;
    }


    /**
     * Chooses the mask from the stored state. With no stored house type an empty input mask is
     * shown; otherwise the stored countdown is redisplayed. Both calls pass restore true, so
     * nothing is written to the preferences.
     */
    private void init() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());

        changeView(sp.getString(Constant.preferencesHouseType,null) == null,true);
    }

    /**
     * Wires the start/reset button, the date field and the two picture buttons. It runs once per
     * view creation, before init.
     */
    private void setListeners() {
        getBtnResetCountdown().setOnClickListener(v -> {
            // Input mask showing: the countdown starts only when a house type is typed and a date
            // is picked. If either is missing, a dialog is shown instead.
            if (getMask1layout().getVisibility() == View.INVISIBLE) {
                if (getEtHousetype().getText().toString().equals("") || newCalendarSet == null) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage(R.string.COUNTDOWN_ERROR)
                            .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                                // OK moves the focus to the first missing field. Focusing the date
                                // field opens the date picker through its focus listener.
                                if (getEtHousetype().getText().toString().equals("")) {
                                    getEtHousetype().requestFocus();
                                } else {
                                    getEtDate().requestFocus();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // Stores the inputs and slides from the input mask to the timer.
                    changeView(false,false);
                }
            } else {
                // Reset stops the timer through this flag: on its next tick the timer clears the
                // flag and cancels itself.
                stop = true;
                changeView(true,false);
            }
        });
        // Reset the focus state so the date field opens the picker on focus
        getEtDate().setFocusableInTouchMode(false);
        getEtDate().setFocusable(false);
        getEtDate().setFocusableInTouchMode(true);
        getEtDate().setFocusable(true);
        // The picker opens whenever the date field gains focus. The keyboard is hidden first
        // because the field accepts no typing.
        getEtDate().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getEtDate().getWindowToken(), 0);

                Calendar mcurrentDate;

                // The picker starts at the previously picked date, or at today if none was picked.
                if(newCalendarSet!=null) {
                    mcurrentDate=newCalendarSet;
                } else {
                    mcurrentDate=Calendar.getInstance();
                }


                DatePickerDialog mDatePicker = new DatePickerDialog(requireContext(), (datepicker, selectedYear, selectedMonth, selectedDay) -> {
                    // Shows the date as a two-digit day, a two-digit month and a four-digit year,
                    // separated by dots.
                    SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
                    // The date is set to 00:00:00 of the picked day. DatePicker months are
                    // zero-based like Calendar months, so selectedMonth passes through unchanged.
                    // The millisecond field keeps the value it had from getInstance.
                    newCalendarSet = Calendar.getInstance();
                    newCalendarSet.set(selectedYear, selectedMonth, selectedDay, 0, 0,0);

                    getEtDate().setText(df.format(newCalendarSet.getTime()));
                }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));

                // Moving the focus away on dismiss lets a later tap give the date field focus
                // again, which reopens the picker.
                mDatePicker.setOnDismissListener(dialog -> getEtHousetype().requestFocus());

                // The earliest selectable day is tomorrow, computed as now plus one day, so today
                // and past days cannot be picked.
                Calendar calendarMinDate = Calendar.getInstance();
                calendarMinDate.add(Calendar.DAY_OF_MONTH, 1);

                mDatePicker.getDatePicker().setMinDate(calendarMinDate.getTimeInMillis());
                mDatePicker.show();
            }
        });

        // Returns to the default drawable and drops only the pending pick. A picture already
        // stored for a running countdown stays in the preferences.
        getBtnResetPicture().setOnClickListener(v -> {
            getIvBackground().setImageResource(R.drawable.background_countdown);
            selectedBackgroundImage = null;
            getBtnResetPicture().setVisibility(View.GONE);
        });

        // Asks with the camera allowed. The checks in requestPermission decide whether the chooser
        // opens in this call.
        getBtnSelectPicture().setOnClickListener(v -> {
            requestPermission(true);
        });
    }



    /**
     * Only forwards to the superclass; no request code is handled here, so after a grant the user
     * picks again with the button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults) {
       super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Storage permissions are checked first. The camera permission is checked only when withCamera
     * is true and the device has a camera. Once these are granted, or the camera permission is not
     * needed, the picker opens.
     */
    public void requestPermission(boolean withCamera) {
        // Both storage permissions must be granted before the camera is considered at all.
        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // The camera permission is checked only when the device reports a camera and
            // withCamera is true. In any other case the else branch opens the chooser directly.
            if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && withCamera) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.CAMERA)) {
                    // When a rationale is due, the snackbar offers the camera request while the
                    // chooser opens at once with gallery apps only.
                    Snackbar snackbar = Snackbar.make(getView(), R.string.countdown_permission_camera_text, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.countdown_permission_requestbutton, v -> ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_CAMERA_COUNTDOWN));
                    snackbar.show();
                    startActivityForResult(getPickImageIntent(getContext(),false), Constant.PICK_PHOTO_COUNTDOWN);
                } else {
                    // No rationale due: only the request is made, and no chooser opens in this
                    // call.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_CAMERA_COUNTDOWN);
                }
            } else {
                // The request code must match the check in onActivityResult.
                startActivityForResult(getPickImageIntent(getContext(),withCamera), Constant.PICK_PHOTO_COUNTDOWN);
            }
        } else {
            // Storage is missing: depending on the rationale state, either a snackbar offering the
            // request or the request itself follows. In both cases no chooser opens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Snackbar snackbar = Snackbar.make(getView(), R.string.countdown_permission_external_text, Snackbar.LENGTH_LONG);

                snackbar.setAction(R.string.countdown_permission_requestbutton, v -> ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_COUNTDOWN));
                snackbar.show();


            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_COUNTDOWN);

            }
        }
    }

    /**
     * Builds a chooser with one explicit intent per app that handles picking an image from the
     * gallery and, if allowed, per camera app. The capture intents ask the camera to write into a
     * fresh temp file. The result is null when no app can handle either intent.
     */
    public Intent getPickImageIntent(Context context, boolean withCamera) {
        List<Intent> cameraIntents = new ArrayList<>();
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", true);
        File photoFile = null;

        // createImageFile runs on every call, also when withCamera is false, so absoluteCameraPath
        // always points at the newest temp file.
        try {
                photoFile = createImageFile();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
            // Continue only if the File was successfully created

            if (photoFile != null) {
                // The authority is the application package name plus ".provider". It must name the
                // app's FileProvider, and onActivityResult builds the same authority for the
                // returned file.
                Uri photoURI = FileProvider.getUriForFile(requireContext(),requireContext().getApplicationContext().getPackageName()
                        + ".provider", photoFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }


        // cameraIntents starts empty and is the same list that addIntentsToList fills and returns.
        // The list holds the gallery targets first and then the camera targets.
        List<Intent> listGallery = addIntentsToList(context, cameraIntents, galleryIntent);
        PackageManager packageManager = context.getPackageManager();
        // Camera targets are added only when withCamera is true and the device reports a camera.
        if(withCamera && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            listGallery = addIntentsToList(context, listGallery, captureIntent);
        }
        if (listGallery.size() == 0) {
            return null;
        }
        // The last target becomes the chooser's main intent and the rest become initial intents.
        // For two gallery apps and one camera app, the list [g1, g2, c1] gives c1 as main and g1,
        // g2 as extras; with gallery apps only, the last gallery app is main.
        Intent mainIntent = listGallery.remove(listGallery.size() - 1);

        Intent chooserIntent = Intent.createChooser(mainIntent, context.getString(R.string.COUNTDOWN_SELECT_PICTURE_ALERT_TITLE));

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, listGallery.toArray(new Parcelable[]{}));

        return chooserIntent;
    }

    /**
     * For each activity that resolves the intent, appends a copy of it pinned to that activity's
     * package with setPackage. The passed list itself is modified and returned, and an intent
     * nobody resolves adds nothing.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    /**
     * Deletes the file if it is present and returns whether the deletion succeeded; returns false
     * when the file did not exist. changeView ignores the result.
     */
    private boolean removeFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Returns null without write permission or when writing fails. Every call writes the same file
     * name, and with append false an earlier picture is overwritten.
     */
    private String  saveFile(InputStream stream) {
        String fullPath = null;

        if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            BufferedOutputStream fos = null;
            BufferedInputStream in = null;
            try {
                // A fixed name at the root of external storage, which is why each call writes the
                // same file.
                fullPath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "background.jpg";
                File file = new File(fullPath);
                file.createNewFile();
                in = new BufferedInputStream(stream);
                fos = new BufferedOutputStream(new FileOutputStream(fullPath, false));
                // read returns -1 at the end of the stream, and each pass writes only the len
                // bytes actually read. For example, a 2500-byte stream is written as 1024, 1024
                // and 452 bytes.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the path is dropped, so the caller receives null.
                fullPath = null;
            } finally {
                // Closing the BufferedInputStream also closes the stream passed in, so the caller
                // must not reuse it.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return fullPath;
    }

    /**
     * reset true clears the stored countdown, deletes the saved picture file and shows the input
     * mask. reset false shows the countdown. restore true only redisplays: it writes no preferences
     * and slides in without sliding out first.
     */
    private void changeView(boolean reset,boolean restore) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor se = sp.edit();

        if (reset) {
            String imagePath;

            se.remove(Constant.preferencesHouseType);
            se.remove(Constant.preferencesDeliveryDate);

            // The path is read before commit, since the removals in the editor take effect only
            // when commit runs.
            imagePath = sp.getString(Constant.SHARED_PREFERENCE_COUNTDOWN_PICTURE, null);

            if (imagePath != null) {
                removeFile(imagePath);
            }

            se.remove(Constant.SHARED_PREFERENCE_COUNTDOWN_PICTURE);
            selectedBackgroundImage = null;
            // commit writes synchronously, so later reads of sp already see the removal.
            se.commit();
            getIvBackground().setImageResource(R.drawable.background_countdown);
            newCalendarSet = null;
            // A reset from the timer slides out first, and the end of slideOut swaps the masks. A
            // restore only slides in.
            if(!restore) {
                slideOut();
            } else {
                slideIn();
            }
            getEtHousetype().requestFocus();
            getEtDate().setText("");
            // The date is only entered through the date picker
            getEtDate().setKeyListener(null);
            getEtHousetype().setText("");
            getBtnResetCountdown().setText(R.string.COUNTDOWN_START);
            getBtnResetCountdown().setBackgroundResource(R.color.start_countdown_button);
            getBtnResetPicture().setVisibility(View.GONE);
        } else {
            long until;
            getBtnResetCountdown().setBackgroundResource(R.drawable.button_states);

            if (!restore) {

                // Shifts the midnight date forward by seven hours, so 00:00:00 of the picked day
                // becomes 07:00:00. That moment, in epoch milliseconds, is the countdown target
                // stored next.
                newCalendarSet.add(Calendar.HOUR, 7);
                se.putString(Constant.preferencesHouseType, getEtHousetype().getText().toString());
                se.putLong(Constant.preferencesDeliveryDate, newCalendarSet.getTimeInMillis());

                // The picked picture is copied into storage so the countdown can show it after the
                // fragment is recreated. If the URI cannot be opened, no picture path is written.
                if(selectedBackgroundImage!=null) {
                    try {
                        se.putString(Constant.SHARED_PREFERENCE_COUNTDOWN_PICTURE, saveFile(getContext().getContentResolver().openInputStream(selectedBackgroundImage)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Committed before the reads below, which take the house type, picture path and
                // target time back from sp.
                se.commit();
                slideOut();
            }
            // Both start and restore read the picture from the preferences, not from
            // selectedBackgroundImage.
            String imagePath = sp.getString(Constant.SHARED_PREFERENCE_COUNTDOWN_PICTURE,null);

            if(imagePath != null) {
                // The picture is shown only if the stored file still exists; otherwise the current
                // background stays.
                Uri uri = Uri.fromFile(new File(imagePath));
                if (uri != null && new File(imagePath).exists()) {
                    getIvBackground().setImageURI(uri);
                }
            }

            getBtnResetCountdown().setText(R.string.COUNTDOWN_RESET);
            // The label is formatted with the stored house type, or with an empty string if none
            // is stored.
            getTvDeliveryTime().setText(getActivity().getString(R.string.COUNTDOWN_LABEL_TIMER,sp.getString(Constant.preferencesHouseType,"")));
            // Starting slid the input mask out above, and the end of that swaps the masks and
            // slides the timer in. Restoring shows the timer mask at once.
            if (restore) {
                getMask1layout().setVisibility(View.VISIBLE);
                getMask2layout().setVisibility(View.INVISIBLE);
                slideIn();
            }
            // until is 0 when no target is stored, which makes timeMillis negative and leads to
            // the expiry dialog.
            until = sp.getLong(Constant.preferencesDeliveryDate, 0);
            long timeMillis = until - Calendar.getInstance().getTimeInMillis();

            if (timeMillis > 0) {
                // Runs for the remaining time with one tick per second. Each tick recomputes the
                // display from until and the clock rather than from millisUntilFinished, so it
                // follows the wall clock.
                countDownTimer = new CountDownTimer(timeMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (stop) {
                            stop = false;
                            cancel();
                        } else {
                            // Whole seconds left, split below into days, hours, minutes and
                            // seconds. For example, 93784 s gives 93784/86400 = 1 day, 93784/3600
                            // = 26 % 24 = 2 hours, 93784/60 = 1563 % 60 = 3 minutes and 93784 % 60
                            // = 4 seconds, shown as 01, 02, 03 and 04.
                            long diff = (until - Calendar.getInstance().getTimeInMillis()) / 1000;
                            long countdownSeconds, countdownMinutes, countdownHours, countdownDays;
                            String rest;
                            countdownDays = diff / 24 / 60 / 60;
                            rest = Long.toString(countdownDays);
                            // A one-digit value is shown with a leading zero and never equals its
                            // unpadded string. So this check skips the update only for values with
                            // two or more digits.
                            if (!getTvUntilD().getText().toString().equals(rest)) {
                                if (rest.length() == 1) {
                                    getTvUntilD().setText("0" + rest);
                                } else {
                                    getTvUntilD().setText(rest);
                                }
                            }
                            countdownHours = (diff / 60 / 60) % 24;
                            rest = Long.toString(countdownHours);
                            if (!getTvUntilH().getText().toString().equals(rest)) {
                                if (rest.length() == 1) {
                                    getTvUntilH().setText("0" + rest);
                                } else {
                                    getTvUntilH().setText(rest);
                                }
                            }
                            countdownMinutes = (diff / 60) % 60;
                            rest = Long.toString(countdownMinutes);
                            if (!getTvUntilM().getText().toString().equals(rest)) {
                                if (rest.length() == 1) {
                                    getTvUntilM().setText("0" + rest);
                                } else {
                                    getTvUntilM().setText(rest);
                                }
                            }
                            countdownSeconds = diff % 60;
                            rest = Long.toString(countdownSeconds);
                            // The seconds change on every tick, so they are written without a
                            // comparison.
                            if (rest.length() == 1) {
                                getTvUntilS().setText("0" + rest);
                            } else {
                                getTvUntilS().setText(rest);
                            }
                        }
                    }

                    // Nothing is done when the time runs out while the view is shown. The expiry
                    // dialog appears only when changeView later finds a past target.
                    @Override
                    public void onFinish() {

                    }
                }.start();
            } else {
                // The target has already passed. OK resets through changeView(true,false), which
                // slides out and swaps back to the input mask, since the restore branch above has
                // just made the timer mask visible.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.COUNTDOWN_ALERT_TITLE)
                        .setMessage(R.string.COUNTDOWN_ALERT_MESSAGE)
                        .setNeutralButton(android.R.string.ok, (dialog1, id) -> changeView(true,false)).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer changeView started last. Cancelling a timer that already stopped or
        // finished has no effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * No items are handled here; onCreateView passes false to setHasOptionsMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Each getter looks its view up in rootView on its first call and caches it in the field, so
     * it can only be called after onCreateView has inflated rootView.
     */
    public ImageView getIvBackground() {
        if (ivBackground == null) {
            ivBackground = rootView.findViewById(R.id.imageView);
        }
        return ivBackground;
    }

    public TextView getTvHouseType() {
        if (tvHouseType == null) {
            tvHouseType = rootView.findViewById(R.id.tvHousetypeLabel);
        }
        return tvHouseType;
    }

    public TextView getTvDeliveryDate() {
        if (tvDeliveryDate == null) {
            tvDeliveryDate = rootView.findViewById(R.id.tvDeliveryDatelabel);
        }
        return tvDeliveryDate;
    }

    public EditText getEtDate() {
        if (etDate == null) {
            etDate = rootView.findViewById(R.id.etDate);
        }
        return etDate;
    }

    public EditText getEtHousetype() {
        if (etHousetype == null) {
            etHousetype = rootView.findViewById(R.id.etHousetype);
        }
        return etHousetype;
    }

    public TextView getTvSelectPicture() {
        if (tvSelectPicture == null) {
            tvSelectPicture = rootView.findViewById(R.id.tvSelectPictureLabel);
        }
        return tvSelectPicture;
    }

    public Button getBtnSelectPicture() {
        if (btnSelectPicture == null) {
            btnSelectPicture = rootView.findViewById(R.id.btnSetPicture);
        }
        return btnSelectPicture;
    }

    public Button getBtnResetPicture() {
        if (btnResetPicture == null) {
            btnResetPicture = rootView.findViewById(R.id.btnResetPicture);
        }
        return btnResetPicture;
    }

    public LinearLayout getMask1layout() {
        if (mask1layout == null) {
            mask1layout = rootView.findViewById(R.id.mask1layout);
        }
        return mask1layout;
    }

    public LinearLayout getMask2layout() {
        if (mask2layout == null) {
            mask2layout = rootView.findViewById(R.id.mask2layout);
        }
        return mask2layout;
    }

    public RelativeLayout getTimerLayout() {
        if (timerLayout == null) {
            timerLayout = rootView.findViewById(R.id.layoutTimer);
        }
        return timerLayout;
    }

    public TextView getTvAdvertisement() {
        if (tvAdvertisement == null) {
            tvAdvertisement = rootView.findViewById(R.id.tvAdvertisement);
        }
        return tvAdvertisement;
    }

    public TextView getTvDeliveryTime() {
        if (tvDeliveryTime == null) {
            tvDeliveryTime = rootView.findViewById(R.id.tvDeliveryTime);
        }
        return tvDeliveryTime;
    }

    public TextView getTvUntilD() {
        if (tvUntilD == null) {
            tvUntilD = rootView.findViewById(R.id.tvUntilT);
        }
        return tvUntilD;
    }

    public TextView getTvUntilDLabel() {
        if (tvUntilDLabel == null) {
            tvUntilDLabel = rootView.findViewById(R.id.tvUntilTLabel);
        }
        return tvUntilDLabel;
    }

    public TextView getTvUntilH() {
        if (tvUntilH == null) {
            tvUntilH = rootView.findViewById(R.id.tvUntilSt);
        }
        return tvUntilH;
    }

    public TextView getTvUntilHLabel() {
        if (tvUntilHLabel == null) {
            tvUntilHLabel = rootView.findViewById(R.id.tvUntilStLabel);
        }
        return tvUntilHLabel;
    }

    public TextView getTvUntilM() {
        if (tvUntilM == null) {
            tvUntilM = rootView.findViewById(R.id.tvUntilM);
        }
        return tvUntilM;
    }

    public TextView getTvUntilMLabel() {
        if (tvUntilMLabel == null) {
            tvUntilMLabel = rootView.findViewById(R.id.tvUntilMLabel);
        }
        return tvUntilMLabel;
    }

    public TextView getTvUntilS() {
        if (tvUntilS == null) {
            tvUntilS = rootView.findViewById(R.id.tvUntilSe);
        }
        return tvUntilS;
    }

    public TextView getTvUntilSLabel() {
        if (tvUntilSLabel == null) {
            tvUntilSLabel = rootView.findViewById(R.id.tvUntilSeLabel);
        }
        return tvUntilSLabel;
    }

    public Button getBtnResetCountdown() {
        if (btnResetCountdown == null) {
            btnResetCountdown = rootView.findViewById(R.id.btnReset);
        }
        return btnResetCountdown;
    }

    /**
     * The row of picture buttons; slideIn and slideOut animate it together with the picture label.
     */
    public LinearLayout getButtonLayout() {
        if(buttonLayout == null) {
            buttonLayout = rootView.findViewById(R.id.layoutPictureButtons);
        }

        return buttonLayout;
    }

    /**
     * Animates one group of views in from the bottom, as loaded from bottom_top. The group is the
     * timer group when mask1layout is visible and the input group otherwise. SLIDE_IN_DELAY must
     * hold an integer; with 100 the first animation starts at 0 ms, the second at 100 ms, and the
     * third and fourth at 200 ms.
     */
    private void slideIn() {
       Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.bottom_top);
       Animation animation1 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.bottom_top);
       Animation animation2 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.bottom_top);
       Animation animation3 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.bottom_top);
       int start = Integer.parseInt(PropertyUtils.getProperties(getActivity(),"SLIDE_IN_DELAY"));

       animation1.setStartOffset(start);
       animation2.setStartOffset(start*2);
       animation3.setStartOffset(start*2);

       // Only the first animation has a listener. When it starts, it makes the views of both
       // groups visible again, undoing the INVISIBLE set by the end listeners in slideOut.
       animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getTvAdvertisement().setVisibility(View.VISIBLE);
                getTvDeliveryDate().setVisibility(View.VISIBLE);
                getTimerLayout().setVisibility(View.VISIBLE);
                getTvDeliveryDate().setVisibility(View.VISIBLE);
                getTvDeliveryTime().setVisibility(View.VISIBLE);
                // The date field is made unfocusable first, so that focus landing on it while the
                // views appear cannot open the date picker.
                getEtDate().setFocusableInTouchMode(false);
                getEtDate().setFocusable(false);
                getEtDate().setVisibility(View.VISIBLE);
                getTvHouseType().setVisibility(View.VISIBLE);
                getEtHousetype().setVisibility(View.VISIBLE);
                getTvHouseType().requestFocus();
                getBtnResetCountdown().setVisibility(View.VISIBLE);
                if(getMask1layout().getVisibility() != View.VISIBLE) {
                    // The date field is only focusable on the input mask
                    getEtDate().setFocusableInTouchMode(true);
                    getEtDate().setFocusable(true);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Picks the timer group when the timer mask is visible and the input group otherwise,
        // matching the groups in slideOut.
        if (getMask1layout().getVisibility() == View.VISIBLE) {
            getTvAdvertisement().startAnimation(animation);
            getTvDeliveryTime().startAnimation(animation1);
            getTimerLayout().startAnimation(animation2);
        } else  {
            getTvDeliveryDate().startAnimation(animation);
            getEtDate().startAnimation(animation1);
            getTvHouseType().startAnimation(animation2);
            // animation2 is shared by the house type label and field so they move together;
            // animation3 likewise moves the picture label, the picture row and the start/reset
            // button.
            getEtHousetype().startAnimation(animation2);
            getTvSelectPicture().startAnimation(animation3);
            getButtonLayout().startAnimation(animation3);
        }

        getBtnResetCountdown().startAnimation(animation3);
    }

    /**
     * Animates the group of the current mask out with top_bottom, using the same offsets as
     * slideIn. Each end listener hides its views, and the last one swaps the masks and calls
     * slideIn, so every mask change runs as out, then swap, then in.
     */
    private void slideOut() {
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.top_bottom);
        Animation animation1 = AnimationUtils.loadAnimation(requireContext(), R.anim.top_bottom);
        Animation animation2 = AnimationUtils.loadAnimation(requireContext(), R.anim.top_bottom);
        Animation animation3 = AnimationUtils.loadAnimation(requireContext(), R.anim.top_bottom);
        int start = Integer.parseInt(PropertyUtils.getProperties(requireContext(),"SLIDE_IN_DELAY"));

        animation1.setStartOffset(start);
        animation2.setStartOffset(start*2);
        animation3.setStartOffset(start*2);

        // The end listeners hide views in the same stages as the offsets, so each view disappears
        // once its own slide has finished.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getTvAdvertisement().setVisibility(View.INVISIBLE);
                getTvDeliveryDate().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getTvDeliveryTime().setVisibility(View.INVISIBLE);
                getEtDate().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getTimerLayout().setVisibility(View.INVISIBLE);
                getTvHouseType().setVisibility(View.INVISIBLE);
                getEtHousetype().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBtnResetCountdown().setVisibility(View.INVISIBLE);
                // Toggles which mask is visible. slideIn then animates the group of the mask that
                // is now showing.
                if (getMask1layout().getVisibility() == View.INVISIBLE) {
                    getMask1layout().setVisibility(View.VISIBLE);
                    getMask2layout().setVisibility(View.INVISIBLE);
                } else {
                    getMask1layout().setVisibility(View.INVISIBLE);
                    getMask2layout().setVisibility(View.VISIBLE);
                }
                slideIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Same grouping as in slideIn, so the group that slides out is always the one belonging to
        // the current mask.
        if (getMask1layout().getVisibility() == View.VISIBLE) {
            getTvAdvertisement().startAnimation(animation);
            getTvDeliveryTime().startAnimation(animation1);
            getTimerLayout().startAnimation(animation2);
        } else  {
            getTvDeliveryDate().startAnimation(animation);
            getEtDate().startAnimation(animation1);
            getTvHouseType().startAnimation(animation2);
            getEtHousetype().startAnimation(animation2);
            getTvSelectPicture().startAnimation(animation3);
            getButtonLayout().startAnimation(animation3);
        }

        getBtnResetCountdown().startAnimation(animation3);

    }
    /**
     * Back opens the navigation drawer when the host is MainActivity; otherwise nothing happens.
     */
    @Override
    public void onKeyBackPressed() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openDrawer();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Es muss zumindest ein Bild ausgewählt worden sein

        if (requestCode == Constant.PICK_PHOTO_COUNTDOWN && resultCode == Activity.RESULT_OK) {
                 // A camera app that writes to EXTRA_OUTPUT returns no data URI, so the temp file
                 // from createImageFile is used. A gallery pick returns its URI in data. Results
                 // with other codes or without RESULT_OK leave the current picture unchanged.
                 if (data == null || data.getData() == null) {
                File image = new File(absoluteCameraPath);
                selectedBackgroundImage = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName()
                        + ".provider", image);
            } else {
                selectedBackgroundImage = data.getData();
            }
            // The reset button appears only once a picture has been picked.
            getIvBackground().setImageURI(selectedBackgroundImage);
            getBtnResetPicture().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The camera path is saved even when it is null. The picture is saved only when one was
        // picked, and onCreateView then gets null back for the missing key.
        outState.putString(SHARED_INSTANCE_STATE_CAMERA_PATH,absoluteCameraPath);
        if (selectedBackgroundImage != null) {
            outState.putParcelable(SHARED_INSTANCE_STATE_PICTURE_PATH, selectedBackgroundImage);
        }
        super.onSaveInstanceState(outState);
    }
}
