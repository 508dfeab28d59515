/*
 * Gives Java code kotlin.Unit under two interchangeable field names.
 */
package unnamed;

import kotlin.Unit;

/**
 * kotlin.Unit.
 */
public final class UnitValue {
    public static final Unit instance = Unit.INSTANCE;
    public static final Unit INSTANCE = Unit.INSTANCE;
}
