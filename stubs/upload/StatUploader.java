// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package upload;

/** Uploads the stored statistics. */
public interface StatUploader {
    void upload();
}
