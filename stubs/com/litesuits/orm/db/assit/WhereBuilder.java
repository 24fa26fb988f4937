/* Stand-in for the litesuits orm library (not served by any registry): only what this app calls. */
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    public final Class<?> table;
    public String where;
    public Object[] args = new Object[0];

    private WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder create(Class<?> table) {
        return new WhereBuilder(table);
    }

    public WhereBuilder where(String where, Object... args) {
        this.where = where;
        this.args = args;
        return this;
    }
}
