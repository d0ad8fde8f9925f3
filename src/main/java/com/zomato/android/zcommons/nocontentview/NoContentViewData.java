package com.zomato.android.zcommons.nocontentview;

import java.io.Serializable;

/**
 * What a {@link NoContentView} shows. type 0: no network; 1: nothing loaded (generic error);
 * -1: the texts set here (title, message or messageRes, subTitle, buttonText).
 */
public class NoContentViewData implements Serializable {
    public static final int TYPE_CUSTOM = -1;
    public static final int TYPE_NO_NETWORK = 0;
    public static final int TYPE_ERROR = 1;

    private int type = TYPE_ERROR;
    private NoContentViewStyles style = NoContentViewStyles.DEFAULT;
    private NoContentViewDefaults config = NoContentViewDefaults.DEFAULT;
    private NoContentButtonType btnType = NoContentButtonType.PRIMARY;
    private NoContentImages imageType;
    private String title = "";
    private String subTitle = "";
    private String message = "";
    private int messageRes;
    private String errorMessage = "";
    private String buttonText;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public NoContentViewStyles getStyle() { return style; }
    public void setStyle(NoContentViewStyles style) { this.style = style; }

    public NoContentViewDefaults getConfig() { return config; }
    public void setConfig(NoContentViewDefaults config) { this.config = config; }

    public NoContentButtonType getBtnType() { return btnType; }
    public void setBtnType(NoContentButtonType btnType) { this.btnType = btnType; }

    public NoContentImages getImageType() { return imageType; }
    public void setImageType(NoContentImages imageType) { this.imageType = imageType; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public int getMessageRes() { return messageRes; }
    public void setMessageRes(int messageRes) { this.messageRes = messageRes; }

    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
}
