package com.lorrarel.tik.logic.videogame;

/**
 * Outcome of handing a chat message to the message manager: SUCCESS once it is stored and queued
 * for sending, ERROR when it was refused (no receiver, no content, nothing to send).
 */
public enum SendResult {
    SUCCESS,
    ERROR
}
