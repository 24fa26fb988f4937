/*
 * LiteOrm table mapping with a string key.
 */
package com.belsalin.hsl.utils.http.download;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A stored download, keyed by its id.
 */
@Table("DownloadEntity")
public class DownloadEntity {
    /**
     * Under BY_MYSELF the id must be set before saving; LiteOrm does not generate it.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
}
