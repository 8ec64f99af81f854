package com.miterio.translatorai.features.searchbar;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_search_bar_close = 2131165469;

    private drawable() {}
  }

  public static final class id {
    public static int fmKeyString = 2131296623;

    public static int slCoordinator = 2131297124;

    public static int slSearchBar = 2131297137;

    public static int slSearchView = 2131297138;

    private id() {}
  }

  public static final class layout {
    public static int searchbar_layout = 2131493052;

    private layout() {}
  }
}
