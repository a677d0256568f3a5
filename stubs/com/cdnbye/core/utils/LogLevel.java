// Plain stand-in for the P2P streaming engine's log levels (the engine can't be had).
package com.cdnbye.core.utils;

public enum LogLevel { DEBUG }
