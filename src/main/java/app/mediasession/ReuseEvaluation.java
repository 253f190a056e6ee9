package app.mediasession;

// How a decoder was judged for reuse on a format change; the analytics events here drop it.
public final class ReuseEvaluation {
}
