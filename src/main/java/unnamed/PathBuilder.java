/*
 * Receives path segments as float coordinates: straight lines, arcs, weighted conic curves and
 * quadratic curves.
 */
package unnamed;

public interface PathBuilder {
    void lineTo(float endX, float endY);

    void arcTo(float largeArcFlag, float sweepFlag, float end, float xAxisRotation, float yAxisRotation);

    void conicTo(float x, float y, float w);

    void quadTo(float x, float y, float additionalX, float additionalY);
}
