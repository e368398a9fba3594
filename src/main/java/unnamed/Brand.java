package unnamed;

/**
 * The product's brand: the name shown in texts and the lower-case form used in its web addresses.
 */
public final class Brand {
  public static final Brand instance = new Brand("Security");

  private final String brandName;

  private Brand(String brandName) {
    this.brandName = brandName;
  }

  public static Brand getInstance() {
    return instance;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getBrandNameLower() {
    return brandName.toLowerCase(java.util.Locale.ROOT);
  }
}
