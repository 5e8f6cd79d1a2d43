package com.velnevio.mydefaultpname.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A query filter: column conditions joined with AND (a collection value means IN), an optional
 * order and limit. Values always go to the database as select arguments.
 */
public class QueryParams {

    /**
     * These operator tags become the first element of every filter entry.
     */
    private static final String EQ = "=", LE = "<=", GE = ">=";

    /**
     * Each entry is {operator, column, value}, applied in the order added.
     */
    private final List<Object[]> filters = new ArrayList<>();
    private String orderColumn;
    private boolean ascending = true;
    private Long limit;

    /** Equality filter; a collection value means the column must be one of its values. */
    public QueryParams add(String column, Object value) {
        // Only this method accepts a collection; the two range filters take Strings.
        filters.add(new Object[] {EQ, column, value});
        return this;
    }

    public QueryParams lessOrEqual(String column, String value) {
        filters.add(new Object[] {LE, column, value});
        return this;
    }

    public QueryParams greaterOrEqual(String column, String value) {
        filters.add(new Object[] {GE, column, value});
        return this;
    }

    /** Column name, optionally followed by "asc" or "desc". */
    public QueryParams orderBy(String clause) {
        // For example, " date  DESC " gives column "date" and ascending false. Any word other than
        // "desc", or none, means ascending.
        String[] parts = clause.trim().split("\\s+");
        orderColumn = parts[0];
        ascending = parts.length < 2 || !"desc".equalsIgnoreCase(parts[1]);
        return this;
    }

    public QueryParams limit(int count) {
        // Stored as a Long so that null can mean no limit.
        limit = (long) count;
        return this;
    }

    /**
     * Resets every field to its initial value, so the object can be reused.
     */
    public void clear() {
        filters.clear();
        orderColumn = null;
        ascending = true;
        limit = null;
    }

    public boolean hasOrder() {
        return orderColumn != null;
    }

    /** Puts the filters into the builder's WHERE clause (a query, update or delete builder). */
    public <T, ID> void applyWhere(StatementBuilder<T, ID> builder) throws SQLException {
        // With no filters, where() is never called and the statement has no WHERE clause.
        if (filters.isEmpty()) {
            return;
        }
        Where<T, ID> where = builder.where();
        for (Object[] filter : filters) {
            String column = (String) filter[1];
            Object value = filter[2];
            // Checked before the operator tag, so a collection always becomes IN.
            if (value instanceof Collection) {
                List<SelectArg> args = new ArrayList<>();
                for (Object item : (Collection<?>) value) {
                    // Each element becomes its own SelectArg, so no value is placed into the SQL
                    // text.
                    args.add(new SelectArg(item));
                }
                where.in(column, args.toArray());
            } else if (LE.equals(filter[0])) {
                where.le(column, new SelectArg(value));
            } else if (GE.equals(filter[0])) {
                where.ge(column, new SelectArg(value));
            } else {
                where.eq(column, new SelectArg(value));
            }
        }
        // and(n) joins the last n clauses; for example, three filters give a AND b AND c. A single
        // clause needs no join.
        if (filters.size() > 1) {
            where.and(filters.size());
        }
    }

    /** Puts filters, order and limit into a query builder. */
    public <T, ID> QueryBuilder<T, ID> applyTo(QueryBuilder<T, ID> builder) throws SQLException {
        // The WHERE clause goes in first, then the order, then the limit.
        applyWhere(builder);
        if (orderColumn != null) {
            builder.orderBy(orderColumn, ascending);
        }
        if (limit != null) {
            builder.limit(limit);
        }
        return builder;
    }

    public <T, ID> List<T> query(Dao<T, ID> dao) throws SQLException {
        return dao.query(applyTo(dao.queryBuilder()).prepare());
    }

    public <T, ID> T queryForFirst(Dao<T, ID> dao) throws SQLException {
        return dao.queryForFirst(applyTo(dao.queryBuilder()).prepare());
    }
}
