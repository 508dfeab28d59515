package unnamed;

/** A widget that works on other widgets (constraint layout's HelperWidget), such as a barrier. */
public abstract class HelperWidget extends ConstraintWidget {
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int mWidgetsCount;
}
