/* Stand-in for the litesuits orm library (not served by any registry): only what this app calls. */
package com.litesuits.orm.db.model;

/**
 * Only None here; litesuits also offers conflict clauses such as Replace and Ignore.
 */
public enum ConflictAlgorithm {
    None
}
