package unnamed;

/**
 * Where the parent used a child last: in its measure block, its layout block, or not at all.
 */
public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
