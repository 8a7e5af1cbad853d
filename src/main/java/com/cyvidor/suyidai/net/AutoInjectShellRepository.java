/*
 * Registers the two Retrofit service interfaces, MainShellService and MainService, with the
 * RepositoryStore. It makes a single addRetrofitService call and passes them as a list in that
 * order.
 */
package com.cyvidor.suyidai.net;

import com.example.operationshell.net.MainShellService;
import com.galvoza.evderel.repository.IRepositoryStoreHelper;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import java.util.ArrayList;
import java.util.List;

public class AutoInjectShellRepository implements IRepositoryStoreHelper {

    @Override
    public void setRepository(RepositoryStore store) {
        List<Class> clazz = new ArrayList<>();
        clazz.add(MainShellService.class);
        clazz.add(MainService.class);
        store.addRetrofitService(clazz);
    }
}
