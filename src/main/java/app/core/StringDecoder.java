package app.core;

public interface StringDecoder {

  public String decode(String source, byte[] inbox);
}
