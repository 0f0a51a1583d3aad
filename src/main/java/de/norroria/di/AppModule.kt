/*
 * Dagger module that builds the app's data layer: one Retrofit client for the backend API, one
 * Room database, and, for each of catalogues, PDFs and about-us, a remote data source on the API,
 * a local data source on a DAO from the database, and a repository that takes both. Every provider
 * is marked @Singleton, so the API client and the database are shared by all three areas. Dagger
 * orders construction from the parameters: the database and API come first, then the local and
 * remote sources, then the repositories.
 */
package de.norroria.di

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import de.norroria.data.database.MyDatabase
import de.norroria.data.datasource.aboutus.LocalAboutUsDataSource
import de.norroria.data.datasource.aboutus.RemoteAboutUsDataSource
import de.norroria.data.datasource.catalogues.LocalCataloguesDataSource
import de.norroria.data.datasource.catalogues.RemoteCataloguesDataSource
import de.norroria.data.datasource.pdfs.LocalPDFDataSource
import de.norroria.data.datasource.pdfs.RemotePDFDataSource
import de.norroria.data.remote.NodeJSApi
import de.norroria.data.repository.aboutus.AboutUsRepository
import de.norroria.data.repository.aboutus.DefaultAboutUsRepository
import de.norroria.data.repository.catalogues.CataloguesRepository
import de.norroria.data.repository.catalogues.DefaultCataloguesRepository
import de.norroria.data.repository.pdfs.DefaultPDFRepository
import de.norroria.data.repository.pdfs.PDFRepository
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {
    @Provides
    @Singleton
    fun provideNodeJSApi(): NodeJSApi {

        // The interceptor keeps OkHttp's default level, NONE, so as written it logs no requests or
        // bodies.
        val logging = HttpLoggingInterceptor()
        val okHttpClient = OkHttpClient.Builder().addInterceptor(logging).build()

        // Retrofit needs the base URL to end in "/"; endpoint paths resolve under /api/. The
        // backend.url system property points the app at another backend, such as the stand-in.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url") ?: "https://backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient).build().create(NodeJSApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRemoteCatalogueDataSource(
        api: NodeJSApi
    ): RemoteCataloguesDataSource = RemoteCataloguesDataSource(api)

    @Provides
    @Singleton
    fun provideLocalCatalogueDataSource(
        database: MyDatabase
    ): LocalCataloguesDataSource = LocalCataloguesDataSource(database.categoryDao())

    @Provides
    @Singleton
    fun provideCataloguesRepository(
        localDataSource: LocalCataloguesDataSource,
        remoteDataSource: RemoteCataloguesDataSource
    ): CataloguesRepository {
        return DefaultCataloguesRepository(localDataSource, remoteDataSource)
    }

    @Provides
    @Singleton
    fun provideRemotePDFDataSource(
        api: NodeJSApi
    ): RemotePDFDataSource = RemotePDFDataSource(api)

    /**
     * This is the only local source that gets the Application as well as its DAO.
     */
    @Provides
    @Singleton
    fun provideLocalPDFDataSource(
        database: MyDatabase,
        appContext: Application
    ): LocalPDFDataSource {
        return LocalPDFDataSource(database.pdfDao(), appContext)
    }

    @Provides
    @Singleton
    fun providePDFRepository(
        localDataSource: LocalPDFDataSource,
        remoteDataSource: RemotePDFDataSource
    ): PDFRepository {
        return DefaultPDFRepository(localDataSource, remoteDataSource)
    }

    @Provides
    @Singleton
    fun provideRemoteAboutUsDataSource(
        api: NodeJSApi
    ): RemoteAboutUsDataSource = RemoteAboutUsDataSource(api)

    @Provides
    @Singleton
    fun provideLocalAboutUsDataSource(
        database: MyDatabase
    ): LocalAboutUsDataSource {
        return LocalAboutUsDataSource(database.aboutUsDao())
    }

    @Provides
    @Singleton
    fun provideAboutUsRepository(
        localDataSource: LocalAboutUsDataSource,
        remoteDataSource: RemoteAboutUsDataSource
    ): AboutUsRepository {
        return DefaultAboutUsRepository(localDataSource, remoteDataSource)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideDataBase(appContext: Application): MyDatabase {
        // The database is stored under the name My.db. No migrations are added, so Room throws
        // when it opens a stored database whose version differs from the schema version.
        return Room.databaseBuilder(
            appContext,
            MyDatabase::class.java,
            "My.db"
        ).build()
    }
}
