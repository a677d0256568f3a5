// Plain stand-in for the cast SDK's command error (the cast SDK can't be had from a registry): the code
// and message a device answers a refused command with.
package com.castsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
