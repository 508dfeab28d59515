/*
 * Plain mutable holder for a list, a ready flag and a value.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingBatch 
{
    public ArrayList items;
    public boolean ready;
    public Object value;
}
