package com.calrenor.todo.web.json;

public class TodoRegisterListResponse {

    private String todoId;

    private String matterGroup;

    private String matterIcon;

    private String matterCode;

    private String matterName;

    private String matterType;

    private Integer state;

    /**
     * isSendMessage and messageCode match the message fields of GetTodoInfoResponse, and no values
     * are checked here.
     */
    private Integer isSendMessage;

    private String messageCode;

    public TodoRegisterListResponse() {}

    public TodoRegisterListResponse(final String todoId,final String matterGroup,final String matterIcon,final String matterCode,final String matterName,final String matterType,final Integer state,final Integer isSendMessage,final String messageCode) {
        this.todoId = todoId;
        this.matterGroup = matterGroup;
        this.matterIcon = matterIcon;
        this.matterCode = matterCode;
        this.matterName = matterName;
        this.matterType = matterType;
        this.state = state;
        this.isSendMessage = isSendMessage;
        this.messageCode = messageCode;
    }

    public String getTodoId() {
        if(this.todoId == null){
            throw new RuntimeException("todoId不能为null");
        }
        return todoId;
    }

    public void setTodoId(final String todoId) {
        this.todoId = todoId;
    }

    public String getMatterGroup() {
        return matterGroup;
    }

    public void setMatterGroup(final String matterGroup) {
        this.matterGroup = matterGroup;
    }

    public String getMatterIcon() {
        return matterIcon;
    }

    public void setMatterIcon(final String matterIcon) {
        this.matterIcon = matterIcon;
    }

    public String getMatterCode() {
        return matterCode;
    }

    public void setMatterCode(final String matterCode) {
        this.matterCode = matterCode;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(final String matterName) {
        this.matterName = matterName;
    }

    public String getMatterType() {
        return matterType;
    }

    public void setMatterType(final String matterType) {
        this.matterType = matterType;
    }

    /**
     * Throws on a null state, as getTodoId does, instead of returning null.
     */
    public Integer getState() {
        if(this.state == null){
            throw new RuntimeException("state不能为null");
        }
        return state;
    }

    public void setState(final Integer state) {
        this.state = state;
    }

    public Integer getIsSendMessage() {
        return isSendMessage;
    }

    public void setIsSendMessage(final Integer isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(final String messageCode) {
        this.messageCode = messageCode;
    }
}
