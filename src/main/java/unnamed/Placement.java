package unnamed;

/**
 * GridBuffer's name for GridImage.
 */
public final class Placement extends GridImage {
}
