/*
 * TopcontactsModule implements both calls, loading and deleting contacts by id.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface ITopcontactsModule {
    void Topcontacts(String id);

    void deleteContact(String id);
}
