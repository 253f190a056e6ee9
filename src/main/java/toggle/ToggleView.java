package toggle;

// A view that can be toggled away.
public interface ToggleView {
}
