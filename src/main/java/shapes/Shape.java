package shapes;

// A shape whose matrix a MatrixHandler adjusts.
public interface Shape {
}
