package spec;

// Description of a component, given by the caller.
public interface ComponentSpec {
}
