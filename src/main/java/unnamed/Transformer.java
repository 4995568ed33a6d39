package unnamed;

public interface Transformer<Upstream, Downstream> {
    /**
     * Turns the upstream source into a source of the downstream element type.
     *
     * @param upstream the upstream instance
     * @return the transformed instance
     */
    ReactiveSource<Downstream> transform(ReactiveStream<Upstream> upstream);
}
