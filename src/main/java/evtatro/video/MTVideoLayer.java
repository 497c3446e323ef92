/*
 * Package-private lifecycle contract in which start returns a boolean, alongside stop and free.
 */
package evtatro.video;

interface MTVideoLayer {
    boolean start();
    void stop();
    void free();
}
