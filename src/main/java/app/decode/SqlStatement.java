/*
 * Abstract SQL statement whose parameters, SQL text and read-only flag come from subclasses, while
 * result binding is forwarded to the handler returned by getDelegate.
 */
package app.decode;

import app.sql.ResultHandler;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public abstract class SqlStatement implements ResultHandler {
    public final int kind;

    public SqlStatement() {
        // kind is always 1 after construction, so toString always joins the SQL text, the sql
        // parameter and the arguments list with spaces.
        kind = 1;
    }

    public abstract Object getParameter(String str);

    public abstract String getSql();

    public abstract ResultHandler getDelegate();

    public abstract boolean isReadOnly();

    public boolean hasNoResult() {
        // True only for a Boolean TRUE parameter; null or any other value gives false.
        return Boolean.TRUE.equals(getParameter("noResult"));
    }

    @Override
    public void bindValue(Serializable value) {
        getDelegate().bindValue(value);
    }

    @Override
    public void bindMap(HashMap params, String name) {
        getDelegate().bindMap(params, name);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append(getSql());
                sb.append(" ");
                sb.append((String) getParameter("sql"));
                sb.append(" ");
                sb.append((List) getParameter("arguments"));
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
