/*
 * Declares the Room database holding Category, PDF and AboutUs tables at schema version 1, with
 * one DAO accessor per table. DatabaseConverters is registered so that columns of Category, Image
 * and list types are stored as strings.
 */
package de.norroria.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import de.norroria.data.database.converter.DatabaseConverters
import de.norroria.data.database.dao.AboutUsDao
import de.norroria.data.database.dao.CategoryDao
import de.norroria.data.database.dao.PDFDao
import de.norroria.data.objects.AboutUs
import de.norroria.data.objects.Category
import de.norroria.data.objects.PDF

@Database(entities = [Category::class, PDF::class, AboutUs::class], version = 1)
@TypeConverters(DatabaseConverters::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun pdfDao(): PDFDao
    abstract fun aboutUsDao(): AboutUsDao
}
