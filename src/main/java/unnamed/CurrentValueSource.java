/*
 * Reads the current value held in a ValueSlot, failing a check unless TerminalUtils.marker still
 * equals unsetMarker; matches accepts only that unset sentinel.
 */
package unnamed;

public final class CurrentValueSource 
extends MathUtils
{
    public ValueSlot state;

    @Override
    public final Object currentValue()
    {
        Sentinel tmp = TerminalUtils.marker;
        if(tmp != TerminalUtils.unsetMarker)
            Checks.fail("Check failed.");

        return this.state.current.getValue();
    }

    @Override
    public final boolean matches(
        Sentinel update
    )
    {
        return update == TerminalUtils.unsetMarker;
    }
}
