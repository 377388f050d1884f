package unnamed;

/** A pack of the shop's packs page and its costs. */
public final class PriceEntry {
    /**
     * Both costs stay 0 until set.
     */
    public int primaryCost;
    public int secondaryCost;
}
