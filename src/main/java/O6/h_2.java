package O6;

// Base of function objects, holding how many arguments they take.
public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
