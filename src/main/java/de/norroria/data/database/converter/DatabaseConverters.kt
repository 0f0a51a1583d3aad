/*
 * Room type converters that write Category, Image, List<Image> and List<PDF> values as JSON text
 * through Gson and read them back. Each reader maps a null string to null. A new Gson instance is
 * created on every call.
 */
package de.norroria.data.database.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.norroria.data.objects.Category
import de.norroria.data.objects.Image
import de.norroria.data.objects.PDF

class DatabaseConverters {

	@TypeConverter
	fun fromStringToCategory(jsonString: String?): Category? {
		return if (jsonString != null) {
			Gson().fromJson(jsonString, Category::class.java)
		} else {
			null
		}
	}

	@TypeConverter
	fun fromCategoryToString(category: Category?): String? {
		return if (category != null) {
			Gson().toJson(category)
		} else {
			null
		}
	}

	@TypeConverter
	fun fromStringToImage(jsonString: String?): Image? {
		return if (jsonString != null) {
			Gson().fromJson(jsonString, Image::class.java)
		} else {
			null
		}
	}

	@TypeConverter
	fun fromImageToString(image: Image?): String? {
		return if (image != null) {
			Gson().toJson(image)
		} else {
			null
		}
	}

	@TypeConverter
	fun fromStringToImageList(jsonString: String?): List<Image>? {
		// The TypeToken keeps the generic element type, so Gson builds Image objects rather than
		// untyped maps.
		val type = object : TypeToken<List<Image>?>() {}.type
		return if (jsonString != null) {
			Gson().fromJson(jsonString, type)
		} else {
			null
		}
	}

	/**
	 * Unlike the readers, this writer returns a non-null String. Gson turns a null list into the
	 * text null, which fromStringToImageList reads back as null.
	 */
	@TypeConverter
	fun fromImageListToString(images: List<Image>?): String {
		return Gson().toJson(images)
	}

	@TypeConverter
	fun fromStringToPDFList(jsonString: String?): List<PDF>? {
		val type = object : TypeToken<List<PDF>?>() {}.type
		return if (jsonString != null) {
			Gson().fromJson(jsonString, type)
		} else {
			null
		}
	}

	@TypeConverter
	fun fromPDFListToString(pdfs: List<PDF>?): String {
		return Gson().toJson(pdfs)
	}

}
