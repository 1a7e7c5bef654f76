/*
 * Room database for the VideoDb table; getDatabase builds it on first use and keeps it in a
 * volatile field for later calls, and callers reach the video queries through videoDao.
 */
package com.mz.magnifier.repo.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mz.magnifier.repo.db.dao.VideoItemDao
import com.mz.magnifier.repo.db.model.VideoDbItem

/**
 * 应用内置数据库
 */
@Database(entities = [VideoDbItem::class],version = 1,exportSchema = false)
abstract class DataBase :RoomDatabase(){
    abstract fun videoDao():VideoItemDao

    companion object{
        @Volatile
        private var INSTANCE:DataBase?=null
        @JvmStatic
        fun getDatabase(context: Context):DataBase{
            return INSTANCE?: synchronized(this){
                // The application context keeps the kept database from holding on to an Activity;
                // the database file is named mz_database.
                val instance=Room.databaseBuilder(context.applicationContext,DataBase::class.java,"mz_database").build()
                INSTANCE=instance
                instance
            }
        }
    }
}
