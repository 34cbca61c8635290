package app.core;

public abstract class Encoder {

  /**
   * EMPTY has no parent, index 0 and length 0.
   */
  public static final Encoder EMPTY = new ChildSequence(null, 0, 0);
  public final Encoder parent;

  public Encoder(Encoder parent) {
    this.parent = parent;
  }

  public abstract void write(ByteSink sink, byte[] buffer);

  /**
   * Both chain methods return a new node whose parent is this one. The current encoder is not
   * changed.
   */
  public final Encoder chainSequence(int index, int length) {
    return new ChildSequence(this, index, length);
  }

  public final Encoder chainParallel(int index, int length) {
    return new ChildParallel(this, index, length);
  }

  public final Encoder getParent() {
    return parent;
  }

}
