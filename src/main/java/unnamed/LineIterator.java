/*
 * Lazily splits a string into lines, treating \n, \r and \r\n as breaks and leaving them out of
 * the returned strings. hasNext scans from start to the next break and caches where the line ends;
 * next returns that line and moves start past the break. The state field keeps repeated hasNext
 * calls from scanning again.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    // 0 = not yet looked ahead, 1 = next line found, 2 = exhausted
    public int state;
    public int start;
    public String text;
    public int lineEnd;
    // length of the line break after the current line, -1 once the last line was found
    public int delimiterLength;

    @Override
    public Object next() {
        if(hasNext()) {
            this.state = 0;
            int lineEnd = this.lineEnd;
            int start = this.start;
            this.start = this.delimiterLength + lineEnd;
            return this.text.subSequence(start, lineEnd).toString();
        }
        ErrorLog.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        String text = this.text;
        int state = this.state;
        if(state != 0) {
            return state == 1;
        }
        int delimiterLength = this.delimiterLength;
        // Assumes a two-character \r\n break until the scan shows otherwise.
        int nextDelimiter = 2;
        if(delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        // An empty string still yields one empty line, and text ending in a break yields a final
        // empty line.
        int end = text.length();
        int index = this.start;
        int length = text.length();
        while(true) {
            if(index >= length) {
                // No break is left, so the rest of the text is the last line.
                nextDelimiter = -1;
                break;
            }
            char charAt = text.charAt(index);
            if(charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int afterReturn;
            // Example: in "a\r\nb" the break at 1 is followed by \n, so the length stays 2 and the
            // next line starts at 3, giving "a" then "b".
            if(charAt != '\r' || (afterReturn = index + 1) >= text.length() || text.charAt(afterReturn) != '\n') {
                nextDelimiter = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = nextDelimiter;
        this.lineEnd = end;
        return true;
    }
}
