/*
 * Thin data-access layer that sends DownloadEntity lookups, and save, update and delete of any
 * object, to the shared LiteOrm instance from LiteOrmUtil.
 */
package com.belsalin.hsl.utils.http.download;

import com.belsalin.hsl.utils.db.LiteOrmUtil;

import java.util.List;

/**
 * Title : DownloadDao.java
 */
public class DownloadDao {

    public DownloadEntity queryById(String id){
        return LiteOrmUtil.getLiteOrm().queryById(id,DownloadEntity.class);
    }

    public List<DownloadEntity> queryAll(){
        return LiteOrmUtil.getLiteOrm().query(DownloadEntity.class);
    }

    public void save(Object o){
        LiteOrmUtil.getLiteOrm().save(o);
    }

    public void update(Object o){
        LiteOrmUtil.getLiteOrm().update(o);
    }

    public void delete(Object o){
        LiteOrmUtil.getLiteOrm().delete(o);
    }
}
