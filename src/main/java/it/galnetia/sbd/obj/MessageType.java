package it.galnetia.sbd.obj;

/**
 * Gravità di un Message.
 */
public enum MessageType
{
    INFO, WARNING, ERROR
}
