/*
 * Holds the running state of one script. It keeps per-function code and argument tables, global
 * variables, a stack of local scopes, and a name-to-function table. selectMain sets currentFunc,
 * and the argument accessors read from the tables of that function. Integer arguments at or above
 * REF_OFFSET are variable references, indexed across the globals followed by the current locals.
 * pushScope and popScope must be called in pairs around each local scope.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public final class ScriptState {
    public ScriptHost               owner;
    public long                     timestamp;
    public boolean                  running;
    public boolean                  paused;
    public boolean                  done;
    public boolean                  halted;
    public boolean                  ready;
    public short[]                  codes;
    /**
     * intArgs and strings are indexed by function first, then by argument position.
     */
    public int[][]                  intArgs;
    public String[][]               strings;
    public Vector                   variables;
    public Vector                   localVars;
    private Stack                   scopeStack;
    public int                      currentFunc;
    public int                      currentPc;
    public Hashtable                functions;
    // argument values at or above this offset refer to variables instead of literals
    private static int              REF_OFFSET = 1048576;

    public ScriptState(ScriptHost owner) {
        variables = new Vector();
        localVars = new Vector();
        scopeStack = new Stack();
        functions = new Hashtable();
        this.owner = owner;
    }

    public final void selectMain() {
        ScriptFunction fn = (ScriptFunction) functions.get("main");
        // With no "main" function, running starts at function 0.
        if (fn == null) {
            currentFunc = 0;
        } else {
            currentFunc = fn.index;
        }
    }

    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Tham số：");
        int i = 0;
        while (i < intArgs[currentFunc].length) {
            buf.append(intArgs[currentFunc][i]);
            buf.append(" ");
            i++;
        }
        i = 0;
        while (i < strings[currentFunc].length) {
            buf.append("\"");
            buf.append(strings[currentFunc][i]);
            buf.append("\"");
            buf.append(" ");
            i++;
        }
        return buf.toString();
    }

    public final int resolveInt(int idx) {
        int val = intArgs[currentFunc][idx];
        // For example, with 2 globals, 1048578 gives i = 2, which is past the globals and so reads
        // local 0. Values below the offset are returned as literals.
        if (val >= REF_OFFSET) {
            int i = val - REF_OFFSET;
            if (i < variables.size()) {
                return ((ScriptVariable) variables.elementAt(i)).getValue();
            }
            return ((ScriptVariable) localVars.elementAt(i - variables.size())).getValue();
        }
        return val;
    }

    /**
     * Reads the raw value without resolving it, so any variable reference counts as true.
     */
    public final boolean hasFlag(int idx) {
        int val = intArgs[currentFunc][idx];
        if (val != 0) return true;
        return false;
    }

    public final String getString(int idx) {
        return strings[currentFunc][idx];
    }

    /**
     * Only the current scope's locals are searched. Globals and outer scopes are not, and no match
     * returns null.
     */
    public final ScriptVariable findVariable(String name) {
        ScriptVariable result;
        int i;

        i = 0;
        while (i < localVars.size()) {
            result = (ScriptVariable) localVars.elementAt(i);
            if (result.name.equals(name)) {
                return result;
            }
            i++;
        }

        return null;
    }

    /**
     * Saves the current locals and starts an empty set.
     */
    public final void pushScope() {
        scopeStack.addElement(localVars);
        localVars = new Vector();
    }

    public final void popScope() {
        // The finished scope's locals are emptied before the saved set is restored. Popping with
        // nothing pushed throws EmptyStackException.
        localVars.removeAllElements();
        localVars = (Vector) scopeStack.pop();
    }
}
