package unnamed;

/** A MultiValueMap (Compose runtime): a is the map from key to one value or an h71 of them. */
public final class r61 {
    public OpenAddressMap a;
}
