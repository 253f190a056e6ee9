/*
 * Callback that Layer.accept calls once per layer, visiting parents before children.
 */
package app.layer;

public interface LayerVisitor {
   void visit(Layer layer);
}
