/*
 * Publishes three Dubbo services, each backed by an injected Spring bean. Each @Bean method builds
 * a ServiceConfig, sets its interface and implementation, and hands it to exportService. That
 * method applies the timeout and group read from ConfigService, attaches the shared application,
 * protocol and registry configs, and exports the service. Exporting happens while Spring creates
 * each bean, so the services become callable during context startup.
 */
package com.alravio.product.config.dubbo.provider;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alravio.product.api.service.ProductServiceRemote;
import com.alravio.product.api.service.TheiaProductService;
import com.alravio.product.api.service.planbook.HermesPlanBookService;
import com.alravio.product.config.ConfigService;
import com.alravio.product.provider.ProductServiceRemoteProvider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * dubbo provider 的所有配置类常量
 */

@Component
public class DubboProviderConfig {

    /**
     * Source of the dubbo.* settings that exportService reads.
     */
    @Autowired
    private ConfigService configService;

    /**
     * One ApplicationConfig is shared by all three services; exportService sets its name and
     * environment again on each call, reading the same keys each time.
     */
    @Autowired
    private ApplicationConfig applicationConfig;
    @Autowired
    private ProtocolConfig protocolConfig;
    @Autowired
    private RegistryConfig registryConfig;

    @Autowired
    private ProductServiceRemoteProvider productServiceRemoteProvider;
    @Autowired
    private TheiaProductService theiaProductService;
    @Autowired
    private HermesPlanBookService hermesPlanBookService;


    /**
     * The ref set here must implement the interface given to setInterface; the other two beans
     * follow the same pattern.
     */
    @Bean
    public ServiceConfig<ProductServiceRemote> productServiceRemote() {
        ServiceConfig<ProductServiceRemote> serviceConfig = new ServiceConfig<>();
        serviceConfig.setInterface(ProductServiceRemote.class);
        serviceConfig.setRef(productServiceRemoteProvider);
        exportService(serviceConfig);
        return serviceConfig;
    }

    @Bean
    public ServiceConfig<TheiaProductService> theiaProductService() {
        ServiceConfig<TheiaProductService> serviceConfig = new ServiceConfig<>();
        serviceConfig.setInterface(TheiaProductService.class);
        serviceConfig.setRef(theiaProductService);
        exportService(serviceConfig);
        return serviceConfig;
    }

    @Bean
    public ServiceConfig<HermesPlanBookService> hermesPlanBookService() {
        ServiceConfig<HermesPlanBookService> serviceConfig = new ServiceConfig<>();
        serviceConfig.setInterface(HermesPlanBookService.class);
        serviceConfig.setRef(hermesPlanBookService);
        exportService(serviceConfig);
        return serviceConfig;
    }

    /**
     * 重复加载 ApplicationConfig RegistryConfig ProtocolConfig
     *
     * @param config ServiceConfig 子类
     */
    private void exportService(ServiceConfig<?> config) {
        // Integer.valueOf throws NumberFormatException when the configured value is not a decimal
        // integer, and creation of this bean then fails.
        config.setTimeout(Integer.valueOf(configService.getString("dubbo.consumer.timeout")));
        config.setGroup(configService.getString("dubbo.registry.group"));
        applicationConfig.setName(configService.getString("dubbo.application.name"));
        applicationConfig.setEnvironment(configService.getString("dubbo.application.env"));
        config.setApplication(applicationConfig);
        config.setProtocol(protocolConfig);
        config.setRegistry(registryConfig);
        ///启动提供服务,系统启动后想要提供分布式服务必须要运行export这个函数//
        //向上面这样通过写配置类的方式，必须要加这个函数，不然不能提供服务
        config.export();
    }

}
