package app.futures;

// Turns an input future's value into an output future's value.
public interface Transform {
    Object apply(Object input) throws Exception;
}
