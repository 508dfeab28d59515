package unnamed;

/**
 * Where TextClassifierHelper gets its text classifier from.
 */
public interface ClassifierProvider {}
