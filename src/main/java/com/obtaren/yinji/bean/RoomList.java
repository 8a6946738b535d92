/*
 * A room id and name with a selected flag. The flag is the only mutable field, so a list of these
 * can mark the picked room in place, and toString supplies the room name for display.
 */
package com.obtaren.yinji.bean;

public class RoomList {
    private String roomId;
    private String roomName;
    private boolean select;

    public RoomList(String roomId, String roomName, boolean select) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.select = select;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The room-type picker (OptionSinglePicker) shows each item by this text.
     */
    @Override
    public String toString() {
        return roomName;
    }
}
