/*
 * Declares Room access to the stored menu: an insert that replaces on conflict, a read that yields
 * a single MenuEntity, and a delete that empties the table.
 */
package com.calrilin.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.MenuEntity;

@Dao
public interface MenuDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(MenuEntity menuEntity);

    @Query("SELECT * FROM MenuEntity")
    public MenuEntity getMenus();

    @Query("DELETE FROM MenuEntity")
    public void deleteMenu();
}
