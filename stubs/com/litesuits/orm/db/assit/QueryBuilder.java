/* Stand-in for the litesuits orm library (not served by any registry): only what this app calls. */
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    public final Class<T> table;
    public String where;
    public Object[] args = new Object[0];
    public String limit;

    private QueryBuilder(Class<T> table) {
        this.table = table;
    }

    public static <T> QueryBuilder<T> create(Class<T> table) {
        return new QueryBuilder<>(table);
    }

    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        this.args = args;
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }
}
