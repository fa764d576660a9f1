/*
 * Declares the Room queries for the stored login row: an insert that replaces on conflict, a read
 * of one row, a delete of every row, and a flag update with no WHERE clause, so it changes every
 * row.
 */
package com.calrilin.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.LoginEntity;

@Dao
public interface LoginDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(LoginEntity loginEntity);

    @Query("SELECT * FROM LoginEntity")
    public LoginEntity getLogedInUser();

    @Query("DELETE FROM LoginEntity")
    public void deleteLogedInUser();

    @Query("UPDATE LoginEntity SET isFirstTimeLoggedIn = :isFirstTimeLogin")
    public int updateLogedInUser(boolean isFirstTimeLogin);
}
