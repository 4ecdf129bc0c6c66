package ci.tapme;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
