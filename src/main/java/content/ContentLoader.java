package content;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import loader.LoaderEntry;

// Base of loaders kept by the loader manager; each result goes to the entry holding the loader.
public class ContentLoader {
    public LoaderEntry entry;

    public void deliverResult(Object data) {
        if (entry != null) {
            // With no entry attached, the result is dropped.
            entry.setValue(data);
        }
    }

    public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("mListener=");
        // Prints the entry under the label mListener.
        writer.println(entry);
    }
}
