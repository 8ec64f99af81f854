package com.miterio.translatorai.features.ai_assistant;

public final class R {
  private R() {}

  public static final class id {
    public static int fcAddButton = 0x7f09012b;

    public static int fcRVChat = 0x7f090138;

    public static int fpRVCards = 0x7f090197;

    public static int fpRVTopic = 0x7f090198;

    public static int iacDescriptionText = 0x7f09023b;

    public static int iacEmojiView = 0x7f09023c;

    public static int iacStartChatButton = 0x7f09023d;

    public static int iacTitleText = 0x7f09023e;

    public static int iatTopicCard = 0x7f09023f;

    public static int iatTopicText = 0x7f090240;

    public static int ibmBotMessageText = 0x7f090241;

    public static int ibmChatBotIcon = 0x7f090242;

    public static int ibmChatbotMessage = 0x7f090243;

    public static int ibmCopyButton = 0x7f090244;

    public static int ibmExportButton = 0x7f090245;

    public static int ibmIcon = 0x7f090246;

    public static int ibmRegenerateButton = 0x7f090247;

    public static int ibmSoundButton = 0x7f090248;

    public static int ibmSoundImage = 0x7f090249;

    public static int ibmStopButton = 0x7f09024a;

    public static int ibmStopContainerFirst = 0x7f09024b;

    public static int ibmStopContainerSecond = 0x7f09024c;

    public static int ibmTailChatBotMessage = 0x7f09024d;

    public static int iumMessage = 0x7f090272;

    public static int iumUserImage = 0x7f090273;

    public static int iumUserMessage = 0x7f090274;

    public static int textInputEditText = 0x7f0903e6;

    public static int textInputLayout = 0x7f0903e7;

    private id() {}
  }

  public static final class layout {
    public static int fragment_ai_assistant = 0x7f0c0040;

    public static int fragment_prompts = 0x7f0c0050;

    public static int item_action_card = 0x7f0c005e;

    public static int item_bot_message = 0x7f0c0060;

    public static int item_prompt_topic = 0x7f0c0068;

    public static int item_user_message = 0x7f0c006c;

    private layout() {}
  }
}
